/*
 * Runtime-retained type annotation holding a deserialization flag and a serRSAKeyProvider class,
 * both required since neither has a default.
 */
package app.shared.basic.crypto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 标记需要 RSA 加密序列化的类 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RSASerializable {

    boolean deserialization();

    Class<?> serRSAKeyProvider();
}
