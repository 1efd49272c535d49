/*
 * Itch provider that builds a new HttpHeaderProviderPelranex on each get call, using no scope
 * lookups.
 */
package com.pelranex.api;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

final public class HttpHeaderProviderPelranex_ItchProvider extends ItchNewInstanceProvider<HttpHeaderProviderPelranex> {
    @Override public HttpHeaderProviderPelranex get() {
        return new HttpHeaderProviderPelranex(
        );
        }
        }
