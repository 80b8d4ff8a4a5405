/*
 * Declares a checked exception subclass that adds no fields or constructors.
 */
package com.lordavo.chuanggeunion.http;

public class HttpException extends Exception {

}
