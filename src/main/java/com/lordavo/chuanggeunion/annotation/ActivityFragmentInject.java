/*
 * Defines a type-level annotation, kept at runtime for reflection, giving content view and toolbar
 * title ids that default to -1.
 */
package com.lordavo.chuanggeunion.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityFragmentInject {
    int contentViewId() default -1;

    int toolbarTitle() default -1;
}
