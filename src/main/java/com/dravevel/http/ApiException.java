/*
 * Unchecked exception for request failures that carries a numeric code alongside its cause.
 */
package com.dravevel.http;

public class ApiException extends RuntimeException{
  private int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    /**
     * Uses a new Throwable with the same text as the cause and leaves code at 0.
     */
    public ApiException(String string) {
        super(string, new Throwable(string));
    }
}
