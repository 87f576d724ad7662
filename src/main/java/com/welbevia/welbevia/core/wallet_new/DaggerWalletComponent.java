/*
 * Wires a WalletModule into BottomNavigationWalletFragment. The Builder requires a module, the
 * component keeps it, and inject builds a view-model factory from the module's provide methods and
 * hands it to the fragment. Nothing is cached, so every call to dataSource, repository or
 * viewModel creates new objects, each with its own mapper.
 */
package com.welbevia.welbevia.core.wallet_new;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerWalletComponent implements WalletComponent {
  public final WalletModule module;

  public DaggerWalletComponent(WalletModule module) {
    this.module = module;
  }

  /**
   * The marker is ignored; it only selects this overload, which build calls.
   */
  public DaggerWalletComponent(WalletModule module, UnusedComponentMarker marker) {
    this(module);
  }

  public static Builder builder() {
    return new Builder(null);
  }

  @Override
  public void inject(BottomNavigationWalletFragment fragment) {
    injectFragment(fragment);
  }

  public final WalletDataSourceFactory dataSource() {
    return WalletDataSourceFactory2.provideDataSource(module, WalletMapperFactory.provideMapper(module));
  }

  public final UcWalletRepository repository() {
    return WalletRepositoryFactory.provideRepository(module, WalletMapperFactory.provideMapper(module));
  }

  public final WalletViewModelFactory2 viewModel() {
    // Repository and data source are built separately, so one view-model factory holds two
    // distinct mappers.
    return WalletViewModelFactory.provideViewModel(module, repository(), dataSource(), WalletConfigFactory.provideConfig(module));
  }

  @CanIgnoreReturnValue
  public final BottomNavigationWalletFragment injectFragment(BottomNavigationWalletFragment instance) {
    WalletFragmentInjector.injectViewModel(instance, viewModel());
    return instance;
  }

  public static final class Builder {
    public WalletModule module;

    public Builder(UnusedModuleMarker marker) {
      this();
    }

    public Builder() {}

    public Builder module(WalletModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public WalletComponent build() {
      // Throws if module was never called on the builder.
      Preconditions.checkBuilderRequirement(module, WalletModule.class);
      return new DaggerWalletComponent(module, null);
    }
  }
}
