/*
 * Read-only contract for a product record with id, name, price, quantity, brand, category and
 * position; each getter's ObjectiveCName gives the Objective-C side the name without the get
 * prefix.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface EcommerceProduct extends Serializable {

	@ObjectiveCName("id")
	String getId();

	@ObjectiveCName("name")
	String getName();

	@ObjectiveCName("price")
	double getPrice();

	@ObjectiveCName("quantity")
	int getQuantity();

	@ObjectiveCName("brand")
	String getBrand();

	@ObjectiveCName("category")
	String getCategory();

	@ObjectiveCName("position")
	int getPosition();
}
