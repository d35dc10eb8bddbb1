/*
 * Subclasses FileProvider with no changes, so it behaves exactly as FileProvider.
 */
package com.dorleno.android.component.util;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
