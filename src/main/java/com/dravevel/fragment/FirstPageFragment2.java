package com.dravevel.fragment;

/**
 * The second variant of the older home page: its binding sets the same views as FirstPageFragment's,
 * so it is that page. Nothing in the app hosts it.
 */
public class FirstPageFragment2 extends FirstPageFragment {
}
