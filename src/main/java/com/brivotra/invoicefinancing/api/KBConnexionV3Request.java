package com.brivotra.invoicefinancing.api;

/**
 * Requests to the v3 API outside Retrofit (file downloads). v3 takes the same company token as v1.
 */
public class KBConnexionV3Request extends KBConnexionV1Request {
}
