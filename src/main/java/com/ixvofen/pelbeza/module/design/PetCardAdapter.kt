/*
 * Shows pet records as editable cards, followed by one trailing add card. The host passes records
 * in through setItems and gets callbacks for photo taps, album taps, add card taps and each edited
 * record. Each card holder attaches its text watchers once, when it is created. Edits are written
 * into whichever record the holder is bound to at that moment, and a change is reported only if it
 * alters that record.
 */
package com.ixvofen.pelbeza.module.design

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvofen.pelbeza.R

/**
 * onChanged receives the same record object held in items, already changed in place.
 */
class PetCardAdapter(
    private val onPhoto: (PetPhotoRecord) -> Unit,
    private val onChanged: (PetPhotoRecord) -> Unit,
    private val onAlbum: (PetPhotoRecord) -> Unit,
    private val onAdd: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored as given, without a copy; positions 0 until items.size map to these records.
     */
    private var items: List<PetPhotoRecord> = emptyList()

    // One extra slot at the end for the "add" card
    override fun getItemCount(): Int = items.size + 1

    /**
     * Type 1 is the add card and type 0 is a pet card; with 3 records, positions 0 to 2 are pet
     * cards and position 3 is the add card.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size) 1 else 0

    fun setItems(newItems: List<PetPhotoRecord>) {
        items = newItems
        // Rebinds every row, including the add card, because no per-item difference is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The same viewType picks both the layout and the holder class, so each layout is always
        // paired with its own holder.
        val layoutRes = if (viewType == 1) R.layout.item_design_pet_card_add else R.layout.item_design_pet_card
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return if (viewType == 1) AddCardViewHolder(view) else PetCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddCardViewHolder) {
            holder.itemView.setOnClickListener { onAdd() }
            // The add card has no record, so binding ends here; any other holder is a pet card
            // whose position is below items.size and is therefore a valid index into items.
            return
        }
        (holder as PetCardViewHolder).bind(items[position])
    }

    class AddCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Declared inner so its listeners can call the adapter's callbacks.
     */
    inner class PetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val photoView: ImageView = itemView.findViewById(R.id.pet_card_photo)
        private val nameInput: EditText = itemView.findViewById(R.id.pet_card_name)
        private val breedInput: EditText = itemView.findViewById(R.id.pet_card_breed)
        private val ageInput: EditText = itemView.findViewById(R.id.pet_card_age)
        private val albumView: TextView = itemView.findViewById(R.id.pet_card_album)
        /**
         * Null until the first bind; the watchers attached in init read it to know which record an
         * edit belongs to.
         */
        private var currentRecord: PetPhotoRecord? = null

        // Applies the edit to the bound record and reports it only when something actually changed
        private fun applyUpdate(update: PetPhotoRecord.() -> Unit) {
            // Edits that arrive before any bind are dropped.
            val record = currentRecord ?: return
            // The copy taken before the edit lets the comparison detect a real change; if the name
            // is "Rex" and "Rex " is typed, trimming restores "Rex" and no callback fires.
            val oldSnapshot = record.copy()
            record.update()
            if (oldSnapshot != record) {
                onChanged(record)
            }
        }

        // Hides the hint while the field has focus
        private fun attachHintFocus(input: EditText, hint: String) {
            input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                input.hint = if (hasFocus) null else hint
            }
        }

        fun bind(record: PetPhotoRecord) {
            // Set before the setText calls below, because they fire the watchers from init, which
            // then write into this record rather than the previously bound one; onChanged follows
            // only if that write alters the record.
            currentRecord = record
            // An empty path shows the add icon directly and starts no Glide load.
            if (record.photoPathValue.isEmpty()) {
                photoView.setImageResource(R.drawable.design_pet_add_icon)
            } else {
                Glide.with(photoView)
                    .load(record.photoPathValue)
                    .centerCrop()
                    .placeholder(R.drawable.design_pet_add_icon)
                    .into(photoView)
            }
            nameInput.setText(record.petNameValue)
            breedInput.setText(record.breedValue)
            ageInput.setText(record.ageString)
            albumView.text = record.albumNameValue
            // These listeners capture this record, and the next bind replaces them.
            photoView.setOnClickListener { onPhoto(record) }
            // Tapping a row moves focus into its field, while the album row hands the record to
            // onAlbum.
            itemView.findViewById<View>(R.id.pet_card_breed_row)
                .setOnClickListener { breedInput.requestFocus() }
            itemView.findViewById<View>(R.id.pet_card_age_row)
                .setOnClickListener { ageInput.requestFocus() }
            itemView.findViewById<View>(R.id.pet_card_album_row)
                .setOnClickListener { onAlbum(record) }
        }

        /**
         * Listeners are attached here, not in bind, so a recycled holder never stacks watchers;
         * each one acts on whatever record currentRecord points to at that time.
         */
        init {
            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Stores the trimmed text; applyUpdate decides whether to report it.
                    applyUpdate {
                        petName = s.toString().trim()
                    }
                }
            })
            breedInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    applyUpdate {
                        breed = s.toString().trim()
                    }
                }
            })
            ageInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    applyUpdate {
                        age = s.toString().trim()
                    }
                }
            })
            attachHintFocus(nameInput, "")
            attachHintFocus(breedInput, "")
            attachHintFocus(ageInput, "")
            // Clearing focus restores the hint through attachHintFocus; returning false leaves the
            // action unconsumed, so the default editor action handling still runs.
            nameInput.setOnEditorActionListener { textView, _, _ ->
                textView.clearFocus()
                false
            }
            breedInput.setOnEditorActionListener { textView, _, _ ->
                textView.clearFocus()
                false
            }
            ageInput.setOnEditorActionListener { textView, _, _ ->
                textView.clearFocus()
                false
            }
        }
    }
}
