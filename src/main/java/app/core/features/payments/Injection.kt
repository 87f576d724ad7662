/*
 * Hands the add-card screen the RemoteAddNewCardDataSource singleton as its offer data source.
 */
package app.core.features.payments

import android.content.Context
import app.core.features.payments.addcard.viewmodel.AddNewCardDataSource
import app.core.features.payments.addcard.viewmodel.RemoteAddNewCardDataSource

/** The payments screens' data sources. */
object Injection {
    /**
     * JvmStatic lets Java callers write Injection.provideDataSource(context).
     */
    @JvmStatic
    fun provideDataSource(context: Context): AddNewCardDataSource = RemoteAddNewCardDataSource
}
