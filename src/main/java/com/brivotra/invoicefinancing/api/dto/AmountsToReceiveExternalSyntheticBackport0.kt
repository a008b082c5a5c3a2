package com.brivotra.invoicefinancing.api.dto
