/*
 * Holds a contact's id, name and phone; isCheck is the only var, so a selection flag can change in
 * place.
 */
package lenovo.sport.common.network.entity

data class ContactEntity(val id:String,val name:String,val phone:String,var isCheck:Boolean)
