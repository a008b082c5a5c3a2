/*
 * Top-level limit of 40 documents; the JvmName lets Java code reach it as
 * LazyLoadingFragmentKt.DOCUMENTS_LIMIT.
 */
@file:JvmName("LazyLoadingFragmentKt")

package com.brivotra.invoicefinancing.ui.common.fragments

const val DOCUMENTS_LIMIT = 40
