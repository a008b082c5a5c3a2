/*
 * Integer constants, sharing one JVM facade class with the status constants.
 */
@file:JvmMultifileClass
@file:JvmName("DashboardResponseKt")

package com.brivotra.invoicefinancing.api.dto

const val SALES = 0

const val EXPENSES = 1

const val MARGIN = 2
