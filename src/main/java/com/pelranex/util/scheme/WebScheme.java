/*
 * Holds a URL and tags itself with SchemeType.WEB; the url is stored exactly as given, without
 * checks.
 */
package com.pelranex.util.scheme;

import com.pelranex.util.CustomUriParser;

public class WebScheme implements Scheme {

	private String url;

	public WebScheme(String url) {
		this.url = url;
	}

	@Override
	public CustomUriParser.SchemeType getSchemeType() {
		return CustomUriParser.SchemeType.WEB;
	}

	public String getUrl() {
		return url;
	}
}
