/*
 * Declares no members, so it runs MainActivity's behaviour under another class name.
 */
package com.jalbevo.quickstart.ui.activities;

public class LActivity extends MainActivity {
}
