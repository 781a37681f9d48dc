package io.privonor.wave

import android.app.Application

/** A service over the app's Application (AppServiceFactory builds one per call). */
class AppService(@JvmField val application: Application)
