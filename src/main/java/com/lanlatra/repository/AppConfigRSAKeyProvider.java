package com.lanlatra.repository;

/** 应用配置的 RSA 密钥提供者，由 RSASerializable 注解引用 */
public final class AppConfigRSAKeyProvider {
}
