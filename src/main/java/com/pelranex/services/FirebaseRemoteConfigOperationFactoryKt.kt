/*
 * Reads one Remote Config value by the declared type of its key, so callers get a String, Long,
 * Double or Boolean boxed as Any.
 */
@file:JvmName("FirebaseRemoteConfigOperationFactoryKt")

package com.pelranex.services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelranex.service.FeatureSet.RemoteConfigValueMetadata
import com.pelranex.service.FeatureSet.RemoteConfigValueMetadata.RemoteConfigValueType

/**
 * The when has no else branch, so a new value type stops compilation until a branch is added for
 * it.
 */
fun FirebaseRemoteConfig.getValue(remoteConfigValueMetadata: RemoteConfigValueMetadata): Any = when (remoteConfigValueMetadata.type) {
    RemoteConfigValueType.STRING -> getString(remoteConfigValueMetadata.key)
    RemoteConfigValueType.LONG -> getLong(remoteConfigValueMetadata.key)
    RemoteConfigValueType.DOUBLE -> getDouble(remoteConfigValueMetadata.key)
    RemoteConfigValueType.BOOLEAN -> getBoolean(remoteConfigValueMetadata.key)
}
