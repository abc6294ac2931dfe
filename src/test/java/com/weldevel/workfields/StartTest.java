package com.weldevel.workfields;

import static org.junit.Assert.assertTrue;

import com.weldevel.workfields.sections.auth.LoginActivity;

import org.junit.Test;

/** The app's start (also the README's start command: it prints what the screen shows). */
public class StartTest extends AppTest {

    @Test
    public void theLauncherWithNobodyLoggedInShowsTheLoginScreen() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        String screen = screenText(login);
        System.out.println("=== The screen shows:\n" + screen + "===");
        assertTrue(screen, screen.contains(login.getString(R.string.login)));
        assertTrue(login.findViewById(R.id.username).isShown() && login.findViewById(R.id.password).isShown());
    }
}
