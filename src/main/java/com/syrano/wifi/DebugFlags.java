/*
 * Holds a single compile-time debug switch, which is set to false.
 */
package com.syrano.wifi;

/**
 * Debug switches.
 */
public final class DebugFlags
{
	public static final boolean DEBUG = false;
}
