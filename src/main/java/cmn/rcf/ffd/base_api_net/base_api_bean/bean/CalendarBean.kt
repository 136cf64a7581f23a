/*
 * Wraps one PerCalendar value in a data class for value-based equality.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

data class CalendarBean(val data: PerCalendar)
