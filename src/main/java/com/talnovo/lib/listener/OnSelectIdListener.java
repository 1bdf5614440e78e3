package com.talnovo.lib.listener;

/** The host of the home tab (MainActivity), handed to FaceHomeFragment. */
public interface OnSelectIdListener {
}
