// Stand-in for the MVP support Fragment base com.mvp.base.BaseFragment: the same as com.a.a.c_2.
package com.mvp.base;

/**
 * Stand-in for com.mvp.base.BaseFragment (an MVP support-Fragment base no registry serves): the
 * same fragment base as com.a.a.c_2, whose comment maps the obfuscated lifecycle names.
 */
public class BaseFragment extends com.a.a.c_2 {
}
