/*
 * Hilt entry point installed in the fragment component; its one method injects dependencies into a
 * ParentDialogFragment instance.
 */
package net.telvino.operator.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParentDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParentDialogFragment_GeneratedInjector {
  void injectParentDialogFragment(ParentDialogFragment parentDialogFragment);
}
