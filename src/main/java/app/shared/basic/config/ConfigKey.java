/*
 * Runtime-retained type annotation carrying one int value that code can read reflectively from
 * annotated classes.
 */
package app.shared.basic.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 配置项的键 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigKey {

    int value();
}
