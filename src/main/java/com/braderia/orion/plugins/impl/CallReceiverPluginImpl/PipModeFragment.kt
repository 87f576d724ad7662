package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.braderia.orion.R

/**
 * A simple [Fragment] subclass.
 * Use the [PipModeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PipModeFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These keys must match the ones newInstance writes. Missing arguments leave both
            // values null.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Builds a full-screen Holo Light dialog without a title bar. Before the fragment is attached
     * to an activity, it falls back to the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val dialog = Dialog(it, android.R.style.Theme_Holo_Light)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pip_mode, container, false)
    }

    override fun onStart() {
        super.onStart()
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PipModeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): PipModeFragment {
            // Arguments go in a Bundle rather than the constructor, so they survive the system
            // recreating the fragment.
            val fragment = PipModeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
