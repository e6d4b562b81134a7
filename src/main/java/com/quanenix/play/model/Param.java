/*
 * Declares an annotation for types with key and value strings, both defaulting to empty. It is
 * retained at runtime and is not repeatable, so a type can carry at most one.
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
public @interface Param {
    public String key() default "";
    public String value() default "";
}
