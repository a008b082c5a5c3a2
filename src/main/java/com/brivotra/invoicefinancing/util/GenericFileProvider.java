/*
 * FileProvider subclass with no added behaviour; all its logic is inherited.
 */
package com.brivotra.invoicefinancing.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
