/*
 * Read-only contract for a response that wraps a single product detail.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface ProductByUPCResponse extends Serializable {
    ProductDetail product();
}
