/*
 * Lets the version package refer to SdkVersionInfo as SdkVersion.
 */
package io.belriza.version

typealias SdkVersion = io.belriza.SdkVersionInfo
