/*
 * The same category screen as its parent, under a separate component whose enabled state
 * AppCollectActivity reads at startup.
 */
package com.jalbevo.quickstart.ui.activities;

public class AppDeskActivity extends AppCollectDialogActivity {

}
