/*
 * Empty Activity subclass with no overridden behavior of its own.
 */
package com.dalderia.versatile.log

import android.app.Activity

@Suppress("nullability_mismatch_based_on_java_annotations")
class ProviderActivity : Activity()
