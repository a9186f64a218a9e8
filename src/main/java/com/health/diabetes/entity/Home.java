/*
 * Holds the home screen's data in three parts: a score summary (HomePageBean), a list of notices
 * (SNoticeListBean) and a list of Task entries, plus one diaHei string. Objects are filled through
 * setters and read through getters. Only getDiaHei does any work: it turns null into an empty
 * string. The nested beans are static and Serializable, so a Home serializes with its whole graph,
 * provided the Task objects and the runtime list classes are serializable too.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

public class Home implements Serializable {

	/**
	 * scrNum : 积分
	 * scrCon : 总分构成
	 * scrTyp : 最后一次积分变化类型（加/减）
	 * plaNum : 余下限制能收患者数量(如 999)
	 */
	private HomePageBean homePage;
	/**
	 * docCod : 医生代码
	 * notCod : 通知代码
	 * craTim : 创建时间
	 * updTim : 更新时间
	 * updator : 修改人
	 * creator : 创建人
	 * notCon : 通知内容
	 * notTit : 通知标题
	 * notTyp : 通知类型
	 * docFlg : 医生标记
	 * docNam : 医生姓名
	 * staTim : 开始时间
	 * endTim : 结束时间
	 * imgPat : 图片位置
	 * rn : 排序
	 * eveUrl : 详情链接(富文本)
	 * state : 状态
	 * pplVis : 可见范围
	 */
	private List<SNoticeListBean> sNoticeList;
	/**
	 * Task entries for the home screen. The field is null until setTaskList runs, and getTaskList
	 * returns the stored list itself, so a caller that changes it changes the shared list.
	 */
	private List<Task> taskList;
	/**
	 * 糖尿病代码
	 */
	private String diaHei;

	/**
	 * Never returns null: an unset diaHei reads as "". Callers can call String methods on the
	 * result without a check, but they cannot tell an unset value from a stored empty one.
	 */
	public String getDiaHei() {
		if (diaHei == null) {
			return "";
		}
		return diaHei;
	}

	public HomePageBean getHomePage() {
		return homePage;
	}

	/**
	 * getSNoticeList and getsNoticeList read the same field, and the two setters below both write
	 * it. Code that derives the accessor name either way sees one shared value.
	 */
	public List<SNoticeListBean> getSNoticeList() {
		return sNoticeList;
	}

	public List<Task> getTaskList() {
		return taskList;
	}

	public List<SNoticeListBean> getsNoticeList() {
		return sNoticeList;
	}

	public void setDiaHei(String diaHei) {
		this.diaHei = diaHei;
	}

	public void setHomePage(HomePageBean homePage) {
		this.homePage = homePage;
	}

	public void setSNoticeList(List<SNoticeListBean> sNoticeList) {
		this.sNoticeList = sNoticeList;
	}

	public void setTaskList(List<Task> taskList) {
		this.taskList = taskList;
	}

	public void setsNoticeList(List<SNoticeListBean> sNoticeList) {
		this.sNoticeList = sNoticeList;
	}

	/**
	 * Score summary. plaNum is a primitive int, so it reads 0 when never set, while the three
	 * String fields read null.
	 */
	public static class HomePageBean implements Serializable {
		private int plaNum;
		private String scrCon;
		private String scrNum;
		private String scrTyp;

		public int getPlaNum() {
			return plaNum;
		}

		public String getScrCon() {
			return scrCon;
		}

		public String getScrNum() {
			return scrNum;
		}

		public String getScrTyp() {
			return scrTyp;
		}

		public void setPlaNum(int plaNum) {
			this.plaNum = plaNum;
		}

		public void setScrCon(String scrCon) {
			this.scrCon = scrCon;
		}

		public void setScrNum(String scrNum) {
			this.scrNum = scrNum;
		}

		public void setScrTyp(String scrTyp) {
			this.scrTyp = scrTyp;
		}
	}

	/**
	 * One notice record. Every field is a String, including the times, rn and state, so nothing is
	 * parsed here. Sorting by rn as text would put "10" before "9".
	 */
	public static class SNoticeListBean implements Serializable {
		private String craTim;
		private String creator;
		private String docCod;
		private String docFlg;
		private String docNam;
		private String endTim;
		private String eveUrl;
		private String imgPat;
		private String notCod;
		private String notCon;
		private String notTit;
		private String notTyp;
		private String pplVis;
		private String rn;
		private String staTim;
		private String state;
		private String updTim;
		private String updator;

		public String getCraTim() {
			return craTim;
		}

		public String getCreator() {
			return creator;
		}

		public String getDocCod() {
			return docCod;
		}

		public String getDocFlg() {
			return docFlg;
		}

		public String getDocNam() {
			return docNam;
		}

		public String getEndTim() {
			return endTim;
		}

		public String getEveUrl() {
			return eveUrl;
		}

		public String getImgPat() {
			return imgPat;
		}

		public String getNotCod() {
			return notCod;
		}

		public String getNotCon() {
			return notCon;
		}

		public String getNotTit() {
			return notTit;
		}

		public String getNotTyp() {
			return notTyp;
		}

		public String getPplVis() {
			return pplVis;
		}

		public String getRn() {
			return rn;
		}

		public String getStaTim() {
			return staTim;
		}

		public String getState() {
			return state;
		}

		public String getUpdTim() {
			return updTim;
		}

		public String getUpdator() {
			return updator;
		}

		public void setCraTim(String craTim) {
			this.craTim = craTim;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setDocCod(String docCod) {
			this.docCod = docCod;
		}

		public void setDocFlg(String docFlg) {
			this.docFlg = docFlg;
		}

		public void setDocNam(String docNam) {
			this.docNam = docNam;
		}

		public void setEndTim(String endTim) {
			this.endTim = endTim;
		}

		public void setEveUrl(String eveUrl) {
			this.eveUrl = eveUrl;
		}

		public void setImgPat(String imgPat) {
			this.imgPat = imgPat;
		}

		public void setNotCod(String notCod) {
			this.notCod = notCod;
		}

		public void setNotCon(String notCon) {
			this.notCon = notCon;
		}

		public void setNotTit(String notTit) {
			this.notTit = notTit;
		}

		public void setNotTyp(String notTyp) {
			this.notTyp = notTyp;
		}

		public void setPplVis(String pplVis) {
			this.pplVis = pplVis;
		}

		public void setRn(String rn) {
			this.rn = rn;
		}

		public void setStaTim(String staTim) {
			this.staTim = staTim;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setUpdTim(String updTim) {
			this.updTim = updTim;
		}

		public void setUpdator(String updator) {
			this.updator = updator;
		}
	}

}
