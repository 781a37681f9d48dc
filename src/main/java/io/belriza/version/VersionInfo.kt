/*
 * Gives AppVersionInfo the name VersionInfo in the version package.
 */
package io.belriza.version

typealias VersionInfo = io.belriza.AppVersionInfo
