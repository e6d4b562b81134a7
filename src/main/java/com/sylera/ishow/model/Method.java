/*
 * Runtime type annotation read by ApiRequest.buildRequest to append action and do query values;
 * unset elements default to empty strings.
 */
package com.sylera.ishow.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Method {

	String _action() default "";
	String _do() default "";

}
