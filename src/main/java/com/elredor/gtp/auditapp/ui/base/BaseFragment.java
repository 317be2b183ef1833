/*
 * Empty base fragment that BaseEventFragment extends.
 */
package com.elredor.gtp.auditapp.ui.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

}
