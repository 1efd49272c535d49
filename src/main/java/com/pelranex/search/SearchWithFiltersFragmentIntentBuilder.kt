/*
 * Builds an Intent aimed at SearchWithFiltersFragment using the same extra keys, through staged
 * inner classes: isFromFlyer first, then searchTerm, and only then optional categoryViewData and
 * build.
 */
package com.pelranex.search

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.CategoryViewData

class `SearchWithFiltersFragment$$IntentBuilder`(context: Context) {
	private val bundler: Bundler
	private val intent: Intent

	fun isFromFlyer(isFromFlyer: Boolean): AfterSettingIsFromFlyer {
		bundler.put("isFromFlyer", isFromFlyer)
		return AfterSettingIsFromFlyer()
	}

	inner class AfterSettingIsFromFlyer {
		fun searchTerm(searchTerm: String): AllSet {
			bundler.put("searchTerm", searchTerm)
			return AllSet()
		}
	}

	inner class AllSet {
		fun categoryViewData(categoryViewData: CategoryViewData?): AllSet {
			bundler.put("categoryViewData", categoryViewData)
			return this
		}

		fun build(): Intent {
			// Each build call copies the bundler contents into the same intent instance and
			// returns it.
			intent.putExtras(bundler.get())
			return intent
		}
	}

	/**
	 * Runs before any method can be called, so bundler and intent exist by the first isFromFlyer
	 * call.
	 */
	init {
		bundler = Bundler.create()
		intent = Intent(context, SearchWithFiltersFragment::class.java)
	}
}
