package zyx.unico.sdk.basic

/**
 * The HTTP method of a request built with Requester.request(path); POST, PUT, PATCH, DELETE and
 * DEPRECATED_GET_OR_POST are its values.
 */
interface RequestMethod
