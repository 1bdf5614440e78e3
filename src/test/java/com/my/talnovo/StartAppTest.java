package com.my.talnovo;

/** Runs the README's start command (StartApp) with the tests: it fails when the app does not start up to a screen. */
public class StartAppTest extends StartApp {
}
