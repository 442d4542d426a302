/*
 * Tapping a contact in the main screen's list dials its number, then calls the activity's
 * clearInputAndExit.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ContactLoader;

import app.ui.adapter.ContactAdapter;

import com.jalbevo.quickstart.entity.Contact;

class MainContactClickListener implements ContactAdapter.ContactClickListener {
  final MainActivity activity;

  MainContactClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContactClick(Contact contact) {
    ContactLoader.dial(contact.getPhone());
    activity.clearInputAndExit();
  }
}
