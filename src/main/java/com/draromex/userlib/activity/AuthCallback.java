/*
 * Ties a session refresh to VipActivity: it shows the activity's progress dialog when subscribed,
 * then hides it and closes the activity when finished.
 */
package com.draromex.userlib.activity;

import io.reactivex.disposables.Disposable;

import app.user.UserSession;

class AuthCallback implements UserSession.LoginCallback {

  final VipActivity activity;

  AuthCallback(VipActivity activity) {
    this.activity = activity;
  }

  @Override public void onFinished() {
    activity.hideProgressDialog();
    activity.finish();
  }

  @Override public void onSubscribe(Disposable d) {
    activity.disposables.add(d);
    activity.showProgressDialog();
  }
}
