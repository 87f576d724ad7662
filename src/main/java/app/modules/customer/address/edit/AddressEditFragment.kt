/*
 * Hosts the address form as a child fragment and bridges it to the host activity. The child pushes
 * location picks into this fragment's AddressViewModel through the Callback methods. Each
 * view-model change or proceed tap recomputes the state and sends it, with the converted address,
 * to the Listener. onCreate sets the view model and listener that onViewCreated and the callbacks
 * rely on.
 */
package app.modules.customer.address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.modules.customer.address.edit.state.AddressState
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import com.welbevia.welbevia.ucaddress.CustomViewModelFactory
import com.welbevia.welbevia.ucaddress.add_address.address_details.AddressDetailsFragmentEntity
import com.welbevia.welbevia.ucaddress.add_address.address_details.NewAddressDetailsFragment
import com.welbevia.welbevia.ucshared.models.UcAddress
import lib.app.modules.shared.util.InputValidator
import shared.platform.app.address.add.viewmodel.AddressViewModel

/**
 * The address editor: holds the address's view model (built by CustomViewModelFactory) and the map-and-form fragment
 * (NewAddressDetailsFragment) that edits it. After every edit the host (Listener) gets the address's state and the
 * edited address.
 */
class AddressEditFragment : Fragment(), NewAddressDetailsFragment.Callback {

    interface Listener {
        fun updateAddress(addressState: AddressState, ucAddress: UcAddress)
    }

    /**
     * Scoped to this fragment, so edits outlive view recreation; it is built from the entity's
     * address in onCreate.
     */
    private lateinit var viewModel: AddressViewModel
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = requireArguments().getParcelable<AddressEntityNew>(KEY_ENTITY)
        viewModel = ViewModelProvider(this, CustomViewModelFactory(CustomViewModelFactory.Type.NEW_ADD_ADDRESS,
            entity?.address, true, null)).get(AddressViewModel::class.java)
        // A host that isn't a Listener gets no reports.
        listener = activity as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_address_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The child is added only on first creation; after recreation the fragment manager
        // restores it, and commitNow makes it findable just below.
        if (savedInstanceState == null) {
            // The entity argument must be present, or this throws.
            val entity = AddressDetailsFragmentEntity(args.getParcelable(KEY_ENTITY)!!, args.getString(KEY_SOURCE).orEmpty(),
                null, true)
            val details = NewAddressDetailsFragment.newInstance(entity, args.getString(KEY_STATE).orEmpty())
            childFragmentManager.beginTransaction().replace(R.id.address_edit_container, details).commitNow()
        }
        (childFragmentManager.findFragmentById(R.id.address_edit_container) as? NewAddressDetailsFragment)?.setCallback(this)
        // Tied to the view's lifecycle, so reports stop once the view is gone.
        viewModel.changes.observe(viewLifecycleOwner) { report() }
    }

    /** The address's state now: it needs a location, a valid house/flat and a valid name (an empty name is allowed). */
    fun currentState(): AddressState {
        // The house text feeds both the blank check and validity; a location, a blank house and a
        // valid name give missing [HOUSE].
        val house = viewModel.getAddress().value
        return AddressState.of(
            viewModel.getLatitude().value != null && viewModel.getLongitude().value != null,
            house, !InputValidator.isInvalidAddress(house) {},
            !InputValidator.isInvalidName(viewModel.getNameData().name) {}
        )
    }

    private fun report() = listener?.updateAddress(currentState(), viewModel.toUcAddress())

    /**
     * The child keeps the camera in step only in the update flow.
     */
    override fun shouldSyncCameraPosition(): Boolean = viewModel.isUpdateFlow()

    override fun updateParentViewModel(
        updatedLatitude: Double, updatedLongitude: Double, locationName: String?, cityName: String?, stateName: String?,
        completeAddress: String?, countryCode: String?, countryName: String?, displayName: String?, updatedAccuracy: Double?,
        isNewLatLng: Boolean?, isExistingAddress: Boolean?, isLatLongUpdationRequired: Boolean?, source: String?,
        pincode: String?, houseName: String?
    ) {
        // A null accuracy keeps the previous value.
        updatedAccuracy?.let { viewModel.accuracy = it }
        // The shown name falls back from locationName to displayName to completeAddress.
        viewModel.setLocation(updatedLatitude, updatedLongitude, locationName ?: displayName ?: completeAddress,
            cityName, completeAddress, cityName)
    }

    override fun onProceed() { report() }

    override fun onCardStateChanged(isCardHidden: Boolean, shouldAutoAnimate: Boolean) {}

    companion object {
        private const val KEY_ENTITY = "entity"
        private const val KEY_SOURCE = "source"
        private const val KEY_STATE = "address_state"

        /**
         * The three values are kept in arguments so they survive recreation; addressState is
         * handed to the child as its initial state string.
         */
        @JvmStatic
        fun newInstance(entity: AddressEntityNew, source: String, addressState: String): AddressEditFragment =
            AddressEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ENTITY, entity)
                    putString(KEY_SOURCE, source)
                    putString(KEY_STATE, addressState)
                }
            }
    }
}
