/*
 * Thread that shares the rename dialog's APK under its label, with the input field's text as the
 * name.
 */
package app.info;

class ExportThread extends Thread {
    final ExportNameListener owner;

    ExportThread(ExportNameListener rename) {
        this.owner = rename;
    }

    public void run() {
        LaunchHelper.sendShareMessage(owner.owner.owner.handler, owner.owner.appLabel, owner.owner.apkFile, owner.input.getText().toString());
    }
}
