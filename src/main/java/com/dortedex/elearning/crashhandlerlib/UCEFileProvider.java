/*
 * Subclasses AndroidX FileProvider unchanged, giving the library its own provider class.
 */
package com.dortedex.elearning.crashhandlerlib;

import androidx.core.content.FileProvider;

public class UCEFileProvider extends FileProvider
{
}
