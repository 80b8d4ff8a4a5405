/*
 * Hands out lazily created singletons by name from a static map. Only "apiManager" is known: it is
 * built once as ApiManagerImpl and then returned from the map on later calls.
 */
package com.lordavo.chuanggeunion.base;

import com.lordavo.chuanggeunion.api.impl.ApiManagerImpl;

import java.util.Hashtable;
import java.util.Map;

/**
 * Bean工厂
 */
public class BeanFactory {

    private static Map<String, Object> beans = new Hashtable<>();

    public static Object getBean(String beanName) {
        Object bean = null;

        try {
            if ("apiManager".equals(beanName)) {
                bean = beans.get("apiManager");
                if (bean == null) {
                    bean = new ApiManagerImpl();
                    beans.put("apiManager", bean);
                }
                return bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for any other name, null included, and also when construction throws (that
        // exception is printed first); an Error is thrown either way.
        throw new UnsupportedClassVersionError("Bean名称:" + beanName);
    }
}
