/*
 * Declares an annotation for classes and interfaces with one string value, defaulting to empty. It
 * is retained at runtime, so reflection can read it from the annotated type.
 */
package com.quanenix.play.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Method {
    public String value() default "";
}
