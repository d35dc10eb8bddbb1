/*
 * Registers the application database as one shared instance. Its common-location DAO is handed out
 * through a factory.
 */
package app.di

import android.content.Context
import com.valdetia.passenger.data.database.base.ApplicationDataBase
import com.valdetia.passenger.data.database.daataccess.CommonLocationDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataBaseModule = module {
    single { provideApplicationDataBase(androidContext()) }
    // Factory means each injection asks the shared database for the DAO again, rather than caching
    // one DAO.
    factory { provideCommonLocationDataAccess(get()) }
}

fun provideApplicationDataBase(androidContext: Context): ApplicationDataBase {
    return ApplicationDataBase.getInstance(androidContext)
}

fun provideCommonLocationDataAccess(dataBase: ApplicationDataBase): CommonLocationDao {
    return dataBase.getCommonLocation()
}
