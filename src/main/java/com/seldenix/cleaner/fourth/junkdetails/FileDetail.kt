/*
 * Holds one row of a folder listing.
 */
package com.seldenix.cleaner.fourth.junkdetails

data class FileDetail(val name:String,val time:String,val icon: Int,val size:Long,val path:String)
