/*
 * Value object with a type, an optional time and a timestamp, where equality, hashing and the text
 * form all cover all three fields. The annotation enables RSA serialization with keys from
 * AppConfigRSAKeyProvider and turns deserialization off.
 */
package com.lanlatra.novel.sharebean;

import com.lanlatra.repository.AppConfigRSAKeyProvider;

import app.shared.basic.crypto.RSASerializable;

import kotlin.jvm.internal.Intrinsics;

@RSASerializable(
        deserialization = false,
        serRSAKeyProvider = AppConfigRSAKeyProvider.class
)
public final class NewAddGold {
    public int type;
    /**
     * Nullable: equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public Integer time;
    public long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewAddGold)) {
            return false;
        }
        NewAddGold newAddGold = (NewAddGold) obj;
        if (type != newAddGold.type || !Intrinsics.areEqual(time, newAddGold.time) || timestamp != newAddGold.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (type * 31) + (time != null ? time.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its halves, then combines it with the
        // other fields using the factor 31.
        return (hashCode * 31) + ((int) (timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public String toString() {
        return "NewAddGold(type=" + type +
                ", time=" + time +
                ", timestamp=" + timestamp + ")";
    }
}
