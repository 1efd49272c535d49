/*
 * Empty abstract AppCompatActivity base, marked ItchInjectable, for activities to extend.
 */
package com.pelranex

import androidx.appcompat.app.AppCompatActivity

import com.dralanor.itch.core.ItchInjectable

@ItchInjectable abstract class BaseBuildActivity : AppCompatActivity()
