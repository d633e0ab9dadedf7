/*
 * Declares the Dagger component tree. SingletonC is the root. Its children are ActivityRetainedC
 * and ServiceC. ActivityRetainedC is the parent of ActivityC and ViewModelC. ActivityC is the
 * parent of FragmentC and ViewC, and FragmentC is the parent of ViewWithFragmentC. Each builder
 * module registers one subcomponent under the parent whose modules list includes it, and binds
 * that subcomponent's Builder to the matching Hilt builder interface. Hilt's managers then get
 * these builders through the entry point interfaces each parent implements. A child component can
 * use every binding of its ancestors, but a parent cannot see its children's bindings.
 */
package net.telvino.operator;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import javax.inject.Singleton;

import net.telvino.operator.base.ParentActivity_GeneratedInjector;
import net.telvino.operator.base.ParentDialogFragment_GeneratedInjector;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.BombProSettingsDialog_GeneratedInjector;
import net.telvino.operator.global_dialogs.global_dialog_builders.SendDataB1Dialog_GeneratedInjector;
import net.telvino.operator.screens.MainActivity_GeneratedInjector;
import net.telvino.operator.screens.addictional_devices_screen.AdditionalDevicesFragment_GeneratedInjector;
import net.telvino.operator.screens.firmware_update.fragments.FirmwareUpdateFragment_GeneratedInjector;
import net.telvino.operator.screens.game_events.GameEventsFragment_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.ScriptsFragment_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.GameScriptConstructorActivity_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab.AdditionalDevicesTabFragment_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal.BattleRoyalConfigActivity_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs.CopyAndCreateNewGameScript_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.ScriptsTabFragment_GeneratedInjector;
import net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.TeamsTabFragment_GeneratedInjector;
import net.telvino.operator.screens.global_settings_screen.GlobalSettingsFragment_GeneratedInjector;
import net.telvino.operator.screens.logs_screen.LogsFragment_GeneratedInjector;
import net.telvino.operator.screens.logs_screen.LogsTaggerFragment_GeneratedInjector;
import net.telvino.operator.screens.presets_screen.PresetsFragment_GeneratedInjector;
import net.telvino.operator.screens.presets_screen.dialogs.CopyAndCreateNewPreset_GeneratedInjector;
import net.telvino.operator.screens.presets_screen.screen_preset_settings.PresetSettingsActivity_GeneratedInjector;
import net.telvino.operator.screens.presets_screen.screen_preset_settings.PresetSettingsFragment_GeneratedInjector;
import net.telvino.operator.screens.screen_help.HelpActivity_GeneratedInjector;
import net.telvino.operator.screens.screen_player_settings.SettingsActivity_GeneratedInjector;
import net.telvino.operator.screens.screen_player_settings.SettingsFragment_GeneratedInjector;
import net.telvino.operator.screens.screen_service_mode.ServiceModeActivity_GeneratedInjector;
import net.telvino.operator.screens.screen_service_mode.ServiceModeFragment_GeneratedInjector;
import net.telvino.operator.screens.sounds_screen.SoundsFragment_GeneratedInjector;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.CurrentPlaylistFragment_GeneratedInjector;
import net.telvino.operator.screens.sounds_screen.sound_screen_tabs.ExternalSoundsFragment_GeneratedInjector;
import net.telvino.operator.screens.statistic_screen.MainStatisticFragment_GeneratedInjector;
import net.telvino.operator.screens.statistic_screen.dialogs.StatisticActionDialog_GeneratedInjector;
import net.telvino.operator.screens.statistic_screen.tabs.players.PlayerStatisticsFragment_GeneratedInjector;
import net.telvino.operator.screens.statistic_screen.tabs.teams.TeamsStatisticFragment_GeneratedInjector;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionFragment_GeneratedInjector;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.PlayerActionDialog_GeneratedInjector;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.custom.CustomPresetFragment_GeneratedInjector;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard.DefaultPresetFragment_GeneratedInjector;
import net.telvino.operator.screens.team_distribution_screen.time_picker.NumberPickerDialogFragment_GeneratedInjector;

/**
 * Turns off unchecked and raw-type warnings for all nested component and module types.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OperatorApplication_HiltComponents {
  // The private constructor stops instantiation; the class only groups the nested types.
  private OperatorApplication_HiltComponents() {
  }

  // Listed in ActivityC's modules, so each FragmentC is created under an activity component and
  // can use activity, retained and singleton bindings.
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  // Listed in SingletonC's modules, so services get components directly under the root. They can
  // use singleton bindings but nothing scoped to activities.
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder, which SingletonC hands out through
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  // Listed in ActivityC's modules, so a ViewC sits under an activity component and can use that
  // activity's bindings.
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder as ViewComponentBuilder, which ActivityC hands out through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  // Listed in FragmentC's modules, so views hosted in a fragment can also use that fragment's
  // bindings, which a plain ViewC cannot.
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder, which FragmentC hands
     * out through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // Listed in ActivityRetainedC's modules, so view models can use retained and singleton bindings
  // but not bindings of a single activity instance.
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder, which the retained component
     * supplies when view models are built.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  // Listed in ActivityRetainedC's modules, so every activity component has a retained parent that
  // outlives configuration changes, while the activity component itself does not.
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, which ActivityRetainedC hands out
     * through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // Listed in SingletonC's modules, which places the retained component directly under the root.
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, which SingletonC
     * hands out through its retained builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // The two wrapper modules supply activity-level bindings, including the default view model
  // factories, and the two builder modules add the fragment and view children. The activity
  // injector interfaces implemented below connect the listed activities to this component.
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          OperatorApplication_HiltComponents.FragmentCBuilderModule.class,
          OperatorApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ParentActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      GameScriptConstructorActivity_GeneratedInjector,
      BattleRoyalConfigActivity_GeneratedInjector,
      PresetSettingsActivity_GeneratedInjector,
      HelpActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      ServiceModeActivity_GeneratedInjector,
      GeneratedComponent {
    // Dagger implements this builder. The binding in ActivityCBuilderModule is the only route from
    // the parent to it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  // Installs the view model factory module. It implements ViewModelFactoriesEntryPoint so
  // HiltViewModelFactory can read the view model providers from this component.
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Bound as ViewModelComponentBuilder in ViewModelCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  // Has no modules and no injector interfaces, so everything it provides comes from SingletonC.
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  // Adds the view-with-fragment child through its one module. It implements FragmentEntryPoint for
  // default view model factories, and its injector interfaces cover the listed fragments and
  // dialogs, including ParentDialogFragment.
  @Subcomponent(
      modules = OperatorApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      ParentDialogFragment_GeneratedInjector,
      BombProSettingsDialog_GeneratedInjector,
      SendDataB1Dialog_GeneratedInjector,
      AdditionalDevicesFragment_GeneratedInjector,
      FirmwareUpdateFragment_GeneratedInjector,
      GameEventsFragment_GeneratedInjector,
      ScriptsFragment_GeneratedInjector,
      AdditionalDevicesTabFragment_GeneratedInjector,
      CopyAndCreateNewGameScript_GeneratedInjector,
      ScriptsTabFragment_GeneratedInjector,
      TeamsTabFragment_GeneratedInjector,
      GlobalSettingsFragment_GeneratedInjector,
      LogsFragment_GeneratedInjector,
      LogsTaggerFragment_GeneratedInjector,
      PresetsFragment_GeneratedInjector,
      CopyAndCreateNewPreset_GeneratedInjector,
      PresetSettingsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ServiceModeFragment_GeneratedInjector,
      SoundsFragment_GeneratedInjector,
      CurrentPlaylistFragment_GeneratedInjector,
      ExternalSoundsFragment_GeneratedInjector,
      MainStatisticFragment_GeneratedInjector,
      StatisticActionDialog_GeneratedInjector,
      PlayerStatisticsFragment_GeneratedInjector,
      TeamsStatisticFragment_GeneratedInjector,
      TeamDistributionFragment_GeneratedInjector,
      PlayerActionDialog_GeneratedInjector,
      CustomPresetFragment_GeneratedInjector,
      DefaultPresetFragment_GeneratedInjector,
      NumberPickerDialogFragment_GeneratedInjector,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  // Has no modules, so everything it provides comes from ActivityC and the components above it.
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  // Has no modules, so everything it provides comes from FragmentC and the components above it.
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  // @ActivityRetainedScoped makes bindings with that scope single instances per retained
  // component. The lifecycle module and lifecycle entry point give access to the retained
  // lifecycle, and the builder entry point lets activity components be created under it.
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          OperatorApplication_HiltComponents.ActivityCBuilderModule.class,
          OperatorApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // Root component. ApplicationContextModule supplies the application Context, @Singleton bindings
  // are created once per instance of this component, and OperatorApplication_GeneratedInjector
  // connects the application class to it.
  @Component(
      modules = {
          ApplicationContextModule.class,
          OperatorApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          OperatorApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      OperatorApplication_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent {
  }
}
